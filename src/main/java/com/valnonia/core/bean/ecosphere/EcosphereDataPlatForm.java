/*
 * Wraps one IntroduceMap under the key introduceMap, as the sample in the field comment shows. The
 * field is package-private, so classes in this package can also read it directly.
 */
package com.valnonia.core.bean.ecosphere;

public class EcosphereDataPlatForm {

    /**
     * introduceMap : {"platformName":"习惯另外眼对离开","introduce":"习惯另外眼对离开土地叫作落到地上欧洲第一部无边的题目"}
     */

    IntroduceMap introduceMap;

    public IntroduceMap getIntroduceMap() {
        return introduceMap;
    }

    public void setIntroduceMap(IntroduceMap introduceMap) {
        this.introduceMap = introduceMap;
    }
}
