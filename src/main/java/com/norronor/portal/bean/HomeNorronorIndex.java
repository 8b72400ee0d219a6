/*
 * Holds three score values and a link for the homepage, with plain accessors only.
 */
package com.norronor.portal.bean;

public class HomeNorronorIndex {

    /**
     * Scores are kept as Strings, so nothing here checks that they are numeric; callers must parse
     * them before comparing or adding.
     */
    private String hotelBasicScore;
    private String hotelPushishmentScore;
    private String totalScore;
    private String link;

    public String getHotelBasicScore() {
        return hotelBasicScore;
    }

    public void setHotelBasicScore(String hotelBasicScore) {
        this.hotelBasicScore = hotelBasicScore;
    }

    public String getHotelPushishmentScore() {
        return hotelPushishmentScore;
    }

    public void setHotelPushishmentScore(String hotelPushishmentScore) {
        this.hotelPushishmentScore = hotelPushishmentScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
