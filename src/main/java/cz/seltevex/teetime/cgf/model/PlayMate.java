/*
 * Golfer extended with identity, names, search result type, price, home club, friendship and
 * registration date. toString builds a display name, and a static parser maps friendship text to
 * the enum. compareTo orders players by the length of their member numbers only.
 */
package cz.seltevex.teetime.cgf.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

public class PlayMate extends Golfer implements Serializable, Comparable<PlayMate> {

	public enum ResultType implements Serializable {
		Favorite, Search
	}

	public enum FriendshipType {
		MUTUAL, MYFAVORITE, HISFAVORITE, NONE
	}
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private String memberNumber;
	private String secondName;
	private String secondNameForSearch;
	private String firstName;
	private ResultType resultType;

	private Double price;
	private String homeClubName;//jmeno domovskeho clubu

	private FriendshipType friendshipType;
	private Date registrationDate;
	
	public Date getRegistrationDate() {
		return registrationDate;
	}

	public void setRegistrationDate(Date registrationDate) {
		this.registrationDate = registrationDate;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMemberNumber() {
		return memberNumber;
	}

	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public String getSecondNameForSearch() {
		return secondNameForSearch;
	}

	public void setSecondNameForSearch(String secondNameForSearch) {
		this.secondNameForSearch = secondNameForSearch;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public ResultType getResultType() {
		return resultType;
	}

	public void setResultType(ResultType resultType) {
		this.resultType = resultType;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	@Override
	public String toString() {
		// For example, "Anna" and "Smith" give "Anna Smith". Only a second name gives " Smith"
		// with a leading space, and neither name gives "".
		String s = "";
		if (!TextUtils.isEmpty(firstName)) {
			s += firstName;
		}
		if (!TextUtils.isEmpty(secondName)) {
			s += " " + secondName;
		}
		return s;
	}

	public FriendshipType getFriendshipType() {
		return friendshipType;
	}
	public void setFriendshipType(FriendshipType friendshipType) {
		this.friendshipType = friendshipType;
	}
	public void setFriendshipType(String friendshipType) {
		// Text form of the setter; it delegates to the static parser below.
		this.friendshipType = getFriendshipType(friendshipType);
	}

	/**
	 * Has the same effect as setFriendshipType with the enum argument.
	 */
	public void setFrendshipType(FriendshipType friendshipType) {
		this.friendshipType = friendshipType;

	}

	static public FriendshipType getFriendshipType(String friendshipType) {
		// Matches are exact and case-sensitive, so "mutual" or any unknown text gives NONE; a null
		// argument throws NullPointerException.
		if (friendshipType.equals("MUTUAL")){
			return FriendshipType.MUTUAL;
		} else if (friendshipType.equals("MYFAVORITE")){
			return FriendshipType.MYFAVORITE;
		} else if (friendshipType.equals("HISFAVORITE")){
			return FriendshipType.HISFAVORITE;
		} else {
			return FriendshipType.NONE;
		}
	}

	public String getHomeClubName() {
		return homeClubName;
	}

	public void setHomeClubName(String homeClubName) {
		this.homeClubName = homeClubName;
	}

	@Override
	public int compareTo(PlayMate playMate) {
		// Longer member numbers sort first, and equal lengths compare as 0 whatever the digits;
		// for example "12345" sorts before "123". A null member number on either side throws.
		if (memberNumber.length()>playMate.getMemberNumber().length()){
			return -1;
		}
		if (memberNumber.length()<playMate.getMemberNumber().length()){
			return 1;
		}
		return 0;
	}
}
