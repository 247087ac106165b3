package github.ankushsachdeva.emojicon.emoji;

/**
 * One emoji, held as the text it types.
 */
public class Emojicon {

    /**
     * One emoji may take one char or two, as with a surrogate pair.
     */
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

}
