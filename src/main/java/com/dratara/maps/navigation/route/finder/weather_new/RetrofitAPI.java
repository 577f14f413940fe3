/*
 * Declares the Retrofit calls for the weather service. All four send a GET to the same report.json
 * path and differ only in the model type the response body is converted into, so the caller
 * chooses the model by choosing the method.
 */
package com.dratara.maps.navigation.route.finder.weather_new;

import com.dratara.maps.navigation.route.finder.weather_new.Current_Weather.CurrentWeatherModel;
import com.dratara.maps.navigation.route.finder.weather_new.Hourly_Report.HourlyWeatherModel;
import com.dratara.maps.navigation.route.finder.weather_new.Seven_Days.SevenDaysModel;
import com.dratara.maps.navigation.route.finder.weather_new.Sun_Details.SunSETRISE;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitAPI {

    /**
     * Each element of the product list becomes its own product query parameter, and the map adds
     * any further parameters by key.
     */
    @GET("report.json?")
    Call<CurrentWeatherModel> getWeather(@Query("product") List<String> product, @QueryMap Map<String,String> value) ;

    @GET("report.json?")
    Call<HourlyWeatherModel> getHour_Report(@Query("product") List<String> product, @QueryMap Map<String,String> value) ;

    @GET("report.json?")
    Call<SevenDaysModel> get_SevenDays_Report(@Query("product") List<String> product, @QueryMap Map<String,String> value) ;

    @GET("report.json?")
    Call<SunSETRISE> get_SunDetails(@Query("product") List<String> product, @QueryMap Map<String, String> value);

}
