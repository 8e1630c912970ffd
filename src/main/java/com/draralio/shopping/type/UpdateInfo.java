/*
 * Carries an upgrade check response in three nested levels read by Gson: UpdateInfo.result, then
 * ResultInfo.upgrade, then UpgradeInfo's description, isUpgrade and url. Any level is null when
 * its JSON key is absent, so each get needs a null check.
 */
package com.draralio.shopping.type;

public class UpdateInfo extends ErrorInfo{//判断是否更新

	private ResultInfo result;
	
	public UpdateInfo() {}

	public ResultInfo getResult() {
		return result;
	}

	public void setResult(ResultInfo result) {
		this.result = result;
	}

	public class ResultInfo {

		private UpgradeInfo upgrade;
		public ResultInfo() {
		}
		
		public UpgradeInfo getUpgrade() {
			return upgrade;
		}

		public void setUpgrade(UpgradeInfo upgrade) {
			this.upgrade = upgrade;
		}

		public class UpgradeInfo {
			private String description;
			/**
			 * A String, not a boolean, so the caller decides which text counts as an upgrade.
			 */
			private String isUpgrade;
			private String url;
			public UpgradeInfo() {
			}
			public String getDescription() {
				return description;
			}
			public String getIsUpgrade() {
				return isUpgrade;
			}
			public String getUrl() {
				return url;
			}
			public void setDescription(String description) {
				this.description = description;
			}
			public void setIsUpgrade(String isUpgrade) {
				this.isUpgrade = isUpgrade;
			}
			public void setUrl(String url) {
				this.url = url;
			}
			
		}
		
	}
	
}
