/*
 * Serializable country entry holding an id, a phone area code and names in three forms. Every
 * field has a setter, and each field except country_id also has a getter.
 */
package com.raltedex.live.module.login.model;

import java.io.Serializable;

/**
 * 国家地区
 */
public class CountryDataOptionModel implements Serializable
{
    /**
     * The version id is fixed, so Java does not derive one from the class shape; changing it makes
     * earlier serialized entries unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set through setCountry_id but never returned by any getter in this class.
     */
    private int country_id;
    /**
     * 电话区号
     */
    private int area_code;
    private String name_cn;
    private String name_hk;
    private String name_en;

    public void setCountry_id(int country_id)
    {
        this.country_id = country_id;
    }

    public int getArea_code()
    {
        return area_code;
    }

    public void setArea_code(int area_code)
    {
        this.area_code = area_code;
    }

    public String getName_cn()
    {
        return name_cn;
    }

    public void setName_cn(String name_cn)
    {
        this.name_cn = name_cn;
    }

    public String getName_hk()
    {
        return name_hk;
    }

    public void setName_hk(String name_hk)
    {
        this.name_hk = name_hk;
    }

    public String getName_en()
    {
        return name_en;
    }

    public void setName_en(String name_en)
    {
        this.name_en = name_en;
    }
}
