// Stand-in for the player engine's media period id; the stand-in has no ads.
package source;

public final class PeriodKey {
    public final Object uid;
    public final int adGroupIndex = -1;
    public final int adIndexInGroup = -1;

    public PeriodKey(Object uid) {
        this.uid = uid;
    }
}
