package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, which the registries here do not serve. It carries
 * nothing: no ad is ever served.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
