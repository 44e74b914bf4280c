/*
 * Root of the country list data: a list of groups, each holding country entries.
 */
package com.raltedex.live.module.login.model;

import java.util.List;

/**
 * 国家地区列表（assets/countryList.json）：第0组常用，第1组全部
 */
public class CountryModel
{
    private List<CountryDataModel> data;

    public List<CountryDataModel> getData()
    {
        return data;
    }
}
