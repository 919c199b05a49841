// Stand-in for vivo's ad SDK: where a banner is to show.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    public static class Builder {
        public Builder(String positionId) {
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
