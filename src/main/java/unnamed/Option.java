package unnamed;

/**
 * An entry of an OptionDialog, passed to its OptionListener.
 */
public class Option {
}
