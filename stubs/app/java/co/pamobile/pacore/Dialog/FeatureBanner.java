// Replacement for the unpublished co.pamobile.pacore library, written from the app's calls: a banner image of a group.
package co.pamobile.pacore.Dialog;

public class FeatureBanner {
    private final String url;

    public FeatureBanner(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
