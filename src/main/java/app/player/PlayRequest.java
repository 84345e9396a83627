package app.player;

/**
 * One audio item to play: what the page hands over (PlayMediaHandler) and what the player keeps,
 * shows and saves.
 */
public class PlayRequest {

    public int id;

    public String title;

    public String url;

    public String cover;

    public int platform;

    public String webUrl;

    public String extra;

    public int mediaType;

    /**
     * Name of the page's JS function that receives the progress.
     */
    public String progressFunc;

    /**
     * Length in ms, filled once the player reports it.
     */
    public int duration;
}
