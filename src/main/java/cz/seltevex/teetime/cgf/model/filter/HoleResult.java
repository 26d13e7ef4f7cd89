/*
 * Mutable holder for the results of a single hole. All fields are boxed, so each one is null until
 * it is set.
 */
package cz.seltevex.teetime.cgf.model.filter;

public class HoleResult {
    /**
     * Fields are package-private, so classes in this package can read and write them without going
     * through the accessors.
     */
    Integer holeIndex;
    Integer par;
    Integer playingHcp;
    String resType;
    Integer btto;
    Integer stableFord;
    Integer myPar;
    Integer ttGolferId;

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
