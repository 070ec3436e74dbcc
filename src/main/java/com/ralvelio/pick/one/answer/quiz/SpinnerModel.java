package com.ralvelio.pick.one.answer.quiz;

/**
 * One entry of the more-games list: the name shown and the name of its drawable.
 */
public class SpinnerModel {
    private String companyName = "";
    private String image = "";

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
