/*
 * Checks the weather client against a local WeatherReportServer. Each test starts the server,
 * builds a Retrofit client on its base URL with a Gson converter, and stops the server afterwards.
 * Two tests call the RetrofitAPI endpoints synchronously and check the parsed models and an error
 * response. The third feeds parsed hourly forecasts to Hour_Adapter inside a RecyclerView and
 * checks the rendered rows and the first icon. Every call chooses its report with product and its
 * place with at.
 */
package com.dratara.maps.navigation.route.finder.weather_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.Splash;
import com.dratara.maps.navigation.route.finder.weather_new.Current_Weather.CurrentWeatherModel;
import com.dratara.maps.navigation.route.finder.weather_new.Current_Weather.Location;
import com.dratara.maps.navigation.route.finder.weather_new.Hourly_Report.Forecast;
import com.dratara.maps.navigation.route.finder.weather_new.Hourly_Report.HourlyWeatherModel;
import com.dratara.maps.navigation.route.finder.weather_new.Seven_Days.SevenDaysModel;
import com.dratara.maps.navigation.route.finder.weather_new.Sun_Details.SunSETRISE;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import weatherservice.WeatherReportServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherTest {
    private WeatherReportServer service;
    private RetrofitAPI api;

    @Before
    public void startTheReportService() throws Exception {
        service = WeatherReportServer.start();
        // The base URL comes from the running server, so every API call goes to it; Gson turns the
        // JSON bodies into the model classes.
        api = new Retrofit.Builder().baseUrl(service.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                .build().create(RetrofitAPI.class);
    }

    @After
    public void stopTheReportService() {
        // Stopping after each test releases the server before the next test starts another.
        service.stop();
    }

    /**
     * A one-entry map under "name", the location argument each API call takes.
     */
    private static Map<String, String> at(String city) {
        return Collections.singletonMap("name", city);
    }

    /**
     * A one-element list naming the report product to fetch.
     */
    private static List<String> product(String name) {
        return Collections.singletonList(name);
    }

    @Test
    public void eachReportComesParsedForTheAskedLocation() throws Exception {
        // execute runs the call on the test thread and returns once the response is parsed; body
        // is null on an error status.
        CurrentWeatherModel current = api.getWeather(product("observation"), at("Berlin")).execute().body();
        Location berlin = current.getObservations().getLocation().get(0);
        assertEquals("Berlin", berlin.getCity());
        // The temperature is kept as text, so it compares as "2.10" rather than as a number.
        assertEquals("2.10", berlin.getObservation().get(0).getTemperature());
        assertTrue(current.getMetric());

        HourlyWeatherModel hourly = api.getHour_Report(product("forecast_hourly"), at("Munich")).execute().body();
        assertEquals("Munich", hourly.getHourlyForecasts().getForecastLocation().getCity());
        // The hourly report for this place holds three forecasts, the same three the adapter test
        // renders.
        assertEquals(3, hourly.getHourlyForecasts().getForecastLocation().getForecast().size());

        SevenDaysModel days = api.get_SevenDays_Report(product("forecast_7days_simple"), at("Munich")).execute().body();
        assertEquals("Friday", days.getDailyForecasts().getForecastLocation().getForecast().get(1).getWeekday());

        SunSETRISE sun = api.get_SunDetails(product("forecast_astronomy"), at("Munich")).execute().body();
        assertEquals("4:21PM", sun.getAstronomy().getAstronomy().get(0).getSunset());
    }

    @Test
    public void anUnknownLocationGivesTheServicesError() throws Exception {
        // execute still returns a Response for an error status; only the status code and the error
        // body show the failure.
        Response<CurrentWeatherModel> response = api.getWeather(product("observation"), at("Atlantis")).execute();
        assertFalse(response.isSuccessful());
        assertEquals(400, response.code());
        // The error body is read as raw text, because no model is parsed for an error.
        assertTrue(response.errorBody().string().contains("Invalid Request"));
    }

    @Test
    public void hourAdapterShowsEachHourItsTemperatureAndIcon() throws Exception {
        List<Forecast> forecasts = api.getHour_Report(product("forecast_hourly"), at("Munich")).execute().body()
                .getHourlyForecasts().getForecastLocation().getForecast();
        // A real activity gives the adapter a themed context to inflate its rows into.
        Activity host = Robolectric.buildActivity(Splash.class).setup().get();
        RecyclerView hours = new RecyclerView(host);
        hours.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets its own copy of the forecast list.
        hours.setAdapter(new Hour_Adapter(new ArrayList<>(forecasts), host));
        // Attaching the RecyclerView as the content view lets it be measured and laid out; idling
        // the looper runs that pass.
        host.setContentView(hours);
        ShadowLooper.idleMainLooper();

        // All three forecasts are laid out, so each is bound to a child view in order.
        assertEquals(3, hours.getChildCount());
        String[] times = {"12 PM", "03 PM", "11 PM"};
        String[] degrees = {"4°", "3°", "-1°"};
        for (int i = 0; i < 3; i++) {
            assertEquals(times[i], ((TextView) hours.getChildAt(i).findViewById(R.id.text_time)).getText().toString());
            assertEquals(degrees[i], ((TextView) hours.getChildAt(i).findViewById(R.id.text_deg)).getText().toString());
        }
        ImageView icon = hours.getChildAt(0).findViewById(R.id.image_hour);
        // The icon is set some time after binding, so the test waits up to ten seconds, idling the
        // main looper between sleeps so that a posted result can be applied.
        long deadline = System.currentTimeMillis() + 10000;
        while (icon.getDrawable() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(icon.getDrawable());
    }
}
