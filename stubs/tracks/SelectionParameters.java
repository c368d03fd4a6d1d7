// Stand-in for the player engine's track selection parameters.
package tracks;

public final class SelectionParameters {
    public final boolean optionFlag;
    public final boolean audioChannelConstraints;

    public SelectionParameters(ParametersBuilder builder) {
        this.optionFlag = builder.optionFlag;
        this.audioChannelConstraints = builder.audioChannelConstraints;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SelectionParameters && ((SelectionParameters) other).optionFlag == this.optionFlag
                && ((SelectionParameters) other).audioChannelConstraints == this.audioChannelConstraints;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.optionFlag) * 31 + Boolean.hashCode(this.audioChannelConstraints);
    }
}
