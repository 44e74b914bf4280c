/*
 * A group of country entries; the list has a getter but no setter.
 */
package com.raltedex.live.module.login.model;

import java.util.List;

/**
 * 国家地区分组
 */
public class CountryDataModel
{
    private List<CountryDataOptionModel> option;

    public List<CountryDataOptionModel> getOption()
    {
        return option;
    }
}
