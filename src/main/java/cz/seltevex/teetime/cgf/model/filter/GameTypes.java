/*
 * Lists the game-type options: the four defaults plus two more kinds.
 */
package cz.seltevex.teetime.cgf.model.filter;

import java.util.ArrayList;
import java.util.List;

public class GameTypes {
    List<GameType> gameTypes = new ArrayList<GameType>();

    public GameTypes() {
        super();
        init();
    }

    /**
     * Gives six entries in all. FilterManager takes only getDefaultGameTypes, so Driving (20) and
     * Indoor (21) are missing from its map.
     */
    private void init(){
        gameTypes.addAll(getDefaultGameTypes());
        gameTypes.add(new GameType(20,"Driving",20));
        gameTypes.add(new GameType(21,"Indoor",21));

    }
    public List<GameType> getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(List<GameType> gameTypes) {
        this.gameTypes = gameTypes;
    }


    /**
     * Builds a new list on each call, so a caller can change it without touching later results.
     */
    public List<GameType> getDefaultGameTypes() {
        List<GameType> defaults = new ArrayList<>();
        defaults.add(new GameType(1,"1+",1));  // index, tag, dbname - default (1,9,18..)
        defaults.add(new GameType(9,"9",9));
        defaults.add(new GameType(18,"18",18));
        defaults.add(new GameType(19,"18+",19));
        return defaults;
    }

}
