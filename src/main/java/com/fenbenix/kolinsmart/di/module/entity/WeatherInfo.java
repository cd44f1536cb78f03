package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of the AW "weather" reply, shown in the home header. img is the icon URL.
 */
public class WeatherInfo {

    private String city;
    private String temperature;
    private String humidity;
    private String weather;
    private String img;

    public String getCity() {
        return city;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWeather() {
        return weather;
    }

    public String getImg() {
        return img;
    }
}
