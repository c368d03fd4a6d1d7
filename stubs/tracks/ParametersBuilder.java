// Stand-in for the player engine's track selection parameters builder.
package tracks;

public final class ParametersBuilder {
    public boolean optionFlag;
    public boolean audioChannelConstraints = true;

    public ParametersBuilder() {
    }

    public ParametersBuilder(SelectionParameters parameters) {
        this.optionFlag = parameters.optionFlag;
        this.audioChannelConstraints = parameters.audioChannelConstraints;
    }
}
