// Stand-in for the Google Mobile Ads service, which is not rebuilt here: no ad ever loads.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    /**
     * Package-private here; the library exposes a public getter instead.
     */
    final int tagForChildDirectedTreatment;

    RequestConfiguration(int tag) {
        this.tagForChildDirectedTreatment = tag;
    }

    public static class Builder {
        private int tag = -1;

        public Builder setTagForChildDirectedTreatment(int tag) {
            this.tag = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tag);
        }
    }
}
