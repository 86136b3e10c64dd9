/*
 * Read-only news item; MainActivity fills ContentHtml with optString, so a missing field arrives
 * as an empty string.
 */
package com.example.info;

//新闻条目：标题、正文和HTML正文（可为空）
public class NewsInfo {
	private String Title;
	private String Content;
	private String ContentHtml;

	public NewsInfo(String Title, String Content, String ContentHtml) {
		this.Title = Title;
		this.Content = Content;
		this.ContentHtml = ContentHtml;
	}

	public String getTitle() {
		return Title;
	}

	public String getContent() {
		return Content;
	}

	public String getContentHtml() {
		return ContentHtml;
	}
}
