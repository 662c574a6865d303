// Stand-in for the AMap search SDK (com.amap.api.services): its answers come from AMap servers that cannot be reached here.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }
    public String getCity() { return city; }
    public boolean getCityLimit() { return cityLimit; }
    public void setCityLimit(boolean limit) { cityLimit = limit; }
}
