package unnamed;

/**
 * A list of options; its listener hears which one was picked.
 */
public class OptionDialog {

    public interface OptionListener {
        void onOptionSelected(Option option, int position);
    }
}
