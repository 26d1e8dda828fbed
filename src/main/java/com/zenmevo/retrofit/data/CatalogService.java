/*
 * Retrofit interface for two GET endpoints resolved against the given base URL, with Gson turning
 * the JSON into objects; create builds a new Retrofit on every call.
 */
package com.zenmevo.retrofit.data;

import com.zenmevo.model.Section;
import com.zenmevo.retrofit.model.AppItem;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The catalog server: every layer's videos by layer key, and the maker's apps.
 */
public interface CatalogService {
    /**
     * Gson fills Section by field name: title, titleFlag, videoId.
     */
    @GET("videos.json")
    Call<Map<String, List<Section>>> getVideos();

    @GET("apps.json")
    Call<List<AppItem>> getApps();

    static CatalogService create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(CatalogService.class);
    }
}
