/*
 * Value holder for one region entry with province, city and district codes, a name, a level and an
 * int business type. Outside code builds it through the full constructor, and clone uses the
 * private constructor to produce a field-by-field copy. toString renders the entry as an indented
 * label whose prefix depends on the level.
 */
package com.valnonia.core.bean.address;

/**
 * 带有业务类型的地域信息
 *
 */
public class BusinessAddressInfoBean {
    /**
     * 数据库中的 键 作为区的编码
     */
    private int dbKey;
    /**
     * The three region codes are longs, while dbKey is an int.
     */
    private long provinceCode ;
    private long cityCode ;
    private long districtCode ;
    private String name;
    private int level;
    private int businessType;


    /**
     * Private, so outside code must supply every field through the full constructor. Only clone
     * creates an empty instance.
     */
    private BusinessAddressInfoBean(){

    }
    public BusinessAddressInfoBean(int dbKey, long provinceCode, long cityCode, long districtCode, String name,int level, int businessType) {
        this.dbKey = dbKey;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.name = name;
        this.level = level;
        this.businessType = businessType;
    }

    /**
     * Copies all seven fields into a new instance without calling super.clone, so the class needs
     * no Cloneable and no CloneNotSupportedException can arise. The name reference is shared,
     * which is harmless for an immutable String.
     */
    @Override
    public BusinessAddressInfoBean clone(){
        BusinessAddressInfoBean bean = new BusinessAddressInfoBean();
        bean.provinceCode = this.provinceCode;
        bean.businessType = this.businessType;
        bean.cityCode = this.cityCode;
        bean.dbKey = this.dbKey;
        bean.districtCode = this.districtCode;

        bean.level = this.level;
        bean.name = this.name;
        return bean;
    }

    @Override
    public String toString() {
        // Levels 1, 2 and 3 get prefixes with growing indentation, and any other level gets no
        // prefix. For example, level 2 with name X gives "   市--X===", and level 5 with name X
        // gives "X===".
        StringBuffer sb = new StringBuffer();
        if (this.level == 1){
            sb.append("省/直辖市--");
        }else if (this.level == 2){
            sb.append("   市--");
        }else if (this.level == 3){
            sb.append("      区/县--");
        }
        sb.append(name);
        sb.append("===");
        return sb.toString();
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public long getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(long districtCode) {
        this.districtCode = districtCode;
    }

    public int getDbKey() {
        return dbKey;
    }

    public void setDbKey(int dbKey) {
        this.dbKey = dbKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
