/*
 * Models a login response: ErrorInfo's fields plus a result object holding the user's access token
 * and profile text.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

public class LoginInfo extends ErrorInfo{
	

	/**
	 * The field is spelled Result with a capital R, so this annotation is what binds it to the
	 * lowercase JSON key result.
	 */
	@SerializedName("result")
	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		// The parameter is lowercase and the field is capitalized, so this assignment writes the
		// field without needing this.
		Result = result;
	}
	
	public class Result {

		private String accessToken;

		private String gender;

		private String headPic;

		/**
		 * isBlackUser is text, not a boolean, so checks on it compare strings.
		 */
		private String isBlackUser;

		private String nickName;

		private String userName;

		private String userNo;

		public String getAccessToken() {
			return accessToken;
		}

		public String getGender() {
			return gender;
		}

		public String getHeadPic() {
			return headPic;
		}

		public String getIsBlackUser() {
			return isBlackUser;
		}

		public String getNickName() {
			return nickName;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserNo() {
			return userNo;
		}

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}

		public void setIsBlackUser(String isBlackUser) {
			this.isBlackUser = isBlackUser;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setUserNo(String userNo) {
			this.userNo = userNo;
		}
		
		

	}

}
