/*
 * Reads text from app assets and picks country option lists out of the country model returned by
 * GetCountryListDao.query. getCommonCountry and getListCountry both accept only a data list of
 * exactly two entries, and take the options of the first or the second entry respectively.
 * getFirstCountry builds on getCommonCountry to pick a single default option.
 */
package com.raltedex.live.module.login.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.raltedex.live.module.login.dao.GetCountryListDao;
import com.raltedex.live.module.login.model.CountryDataModel;
import com.raltedex.live.module.login.model.CountryDataOptionModel;
import com.raltedex.live.module.login.model.CountryModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class AssetUtils
{
    /**
     * Lines are appended without separators, so a multi-line JSON file comes back as one line. On
     * an IOException the stack trace is printed and whatever was read so far is returned, which is
     * an empty string if nothing was read.
     */
    public static String getJson(Context context, String fileName)
    {
        StringBuilder stringBuilder = new StringBuilder();

        try
        {
            AssetManager assetManager = context.getAssets();// 获得assets资源管理器
            // try-with-resources closes the reader even when readLine throws partway through the
            // file.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName))))// 使用IO流读取json文件内容
            {
                String line;
                while ((line = bf.readLine()) != null)
                {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    public static List<CountryDataOptionModel> getCommonCountry()
    {
        CountryModel model = GetCountryListDao.query();
        if (null == model)
        {
            return null;
        }

        List<CountryDataModel> countryDataModels = model.getData();
        if (null == countryDataModels)
        {
            return null;
        }

        // Any size other than two yields null, so a model with one or three entries is treated the
        // same as a missing one.
        if (countryDataModels.size() > 0)
        {
            if (countryDataModels.size() == 2)
            {
                CountryDataModel dataModel = countryDataModels.get(0);
                List<CountryDataOptionModel> countryDataOptionModels = dataModel.getOption();
                if (countryDataOptionModels.size() > 0)
                {
                    return countryDataOptionModels;
                }
            }
        }

        return null;
    }

    public static List<CountryDataOptionModel> getListCountry()
    {
        CountryModel model = GetCountryListDao.query();
        if (null == model)
        {
            return null;
        }

        List<CountryDataModel> countryDataModels = model.getData();
        if (null == countryDataModels)
        {
            return null;
        }

        if (countryDataModels.size() > 0)
        {
            if (countryDataModels.size() == 2)
            {
                // Index 1 is the second entry; index 0 is the one getCommonCountry reads.
                CountryDataModel dataModel = countryDataModels.get(1);
                List<CountryDataOptionModel> countryDataOptionModels = dataModel.getOption();
                if (countryDataOptionModels.size() > 0)
                {
                    return countryDataOptionModels;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first option of the first data entry, or null whenever getCommonCountry returns
     * null.
     */
    public static CountryDataOptionModel getFirstCountry()
    {
        List<CountryDataOptionModel> countryDataOptionModels = AssetUtils.getCommonCountry();
        if (null != countryDataOptionModels && countryDataOptionModels.size() > 0)
        {
            return countryDataOptionModels.get(0);
        }

        return null;
    }
}
