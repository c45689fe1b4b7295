/*
 * Two-string record with a platform name and an introduction text. EcosphereDataPlatForm nests it
 * under introduceMap. Both fields are null until they are set.
 */
package com.valnonia.core.bean.ecosphere;

public class IntroduceMap {
    /**
     * platformName : 习惯另外眼对离开
     * introduce : 习惯另外眼对离开土地叫作落到地上欧洲第一部无边的题目
     */

    private String introduce;
    private String platformName;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
