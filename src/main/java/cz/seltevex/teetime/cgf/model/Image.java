/*
 * A serializable picture record: a title and two unchecked URL strings, one for the preview and
 * one for full size.
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;

public class Image implements Serializable {

	/**
	 * A fixed version id for serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	private String fullURL;
	private String previewURL;
	private String title;

	public String getFullURL() {
		return fullURL;
	}

	public void setFullURL(String fullURL) {
		this.fullURL = fullURL;
	}

	public String getPreviewURL() {
		return previewURL;
	}

	public void setPreviewURL(String previewURL) {
		this.previewURL = previewURL;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
