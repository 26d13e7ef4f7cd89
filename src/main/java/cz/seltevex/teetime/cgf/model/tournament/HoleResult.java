/*
 * Holds one golfer's figures for a single hole: hole index, par, playing handicap, Stableford
 * points, result type, personal par and btto. Every number is a boxed Integer, so an unset value
 * is null and any caller that unboxes it must set it first. Only getResType adds logic.
 */
package cz.seltevex.teetime.cgf.model.tournament;

public class HoleResult {
    Integer ttGolferId;
    Integer holeIndex;
    Integer par;
    Integer playingHcp;
    Integer stableFord;
    String resType;
    Integer myPar;
    Integer btto;

    public Integer getBtto() {
        return btto;
    }

    public void setBtto(Integer btto) {
        this.btto = btto;
    }

    public Integer getHoleIndex() {
        return holeIndex;
    }

    public void setHoleIndex(Integer holeIndex) {
        this.holeIndex = holeIndex;
    }

    public Integer getPar() {
        return par;
    }

    public void setPar(Integer par) {
        this.par = par;
    }

    public Integer getPlayingHcp() {
        return playingHcp;
    }

    public void setPlayingHcp(Integer playingHcp) {
        this.playingHcp = playingHcp;
    }

    public String getResType() {
        // btto is unboxed for the comparison, so it must be set before this call or a
        // NullPointerException follows; a btto of 0 yields an empty string whatever resType holds.
        if (btto == 0) {
            return "";
        }
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public Integer getStableFord() {
        return stableFord;
    }

    public void setStableFord(Integer stableFord) {
        this.stableFord = stableFord;
    }

    public Integer getMyPar() {
        return myPar;
    }

    public void setMyPar(Integer myPar) {
        this.myPar = myPar;
    }

    public Integer getTtGolferId() {
        return ttGolferId;
    }

    public void setTtGolferId(Integer ttGolferId) {
        this.ttGolferId = ttGolferId;
    }
}
