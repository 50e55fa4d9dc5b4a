/*
 * Translates between the app's Region and PhoneType pair and an AndroidPhoneDefinition that holds
 * a numeric type code and a label. create(Region, PhoneType) goes from pair to code, create(int,
 * String) goes back, and getDescription picks a display label from the pair. Pairs without a code
 * get a null AndroidPhoneDefinition, and unknown codes leave region and phoneType null.
 */
package com.evlevio.pim.model;

public class PhoneTypeMapping {
	private Region region;
	private PhoneType phoneType;
	private AndroidPhoneDefinition androidPhoneDefinition;

	public static PhoneTypeMapping create(Region region, PhoneType phoneType) {
		PhoneTypeMapping phoneTypeMapping = new PhoneTypeMapping();
		phoneTypeMapping.region = region;
		phoneTypeMapping.phoneType = phoneType;

		// -1 marks an unmapped pair and ends as a null AndroidPhoneDefinition. For example, HOME
		// with CELL, PERSONAL with FAX, or any Region other than PERSONAL, HOME or WORK keeps -1.
		int type = -1;
		String label = "";
		if (region == Region.PERSONAL) {
			if (phoneType == PhoneType.CELL) {
				type = 2;
				label = "常用手机";
			}
			else if (phoneType == PhoneType.VOICE) {
				type = 1;
				label = "常用固话";
			}
			else if (phoneType == PhoneType.EPHONE) {
				// EPHONE and VPN share code 0 and differ only in label, which create(int, String)
				// reads to tell them apart.
				type = 0;
				label = "E家电话";
			}else if (phoneType == PhoneType.VPN) {
				type = 0;
				label = "好友圈电话";
			} 
		} else if (region == Region.HOME) {
			if (phoneType == PhoneType.VOICE) {
				type = 7;
				label = "家庭固话";
			} else if (phoneType == PhoneType.FAX) {
				type = 5;
				label = "家庭传真";
			}

		} else if (region == Region.WORK) {
			if (phoneType == PhoneType.CELL) {
				type = 17;
				label = "商务手机";
			} else if (phoneType == PhoneType.VOICE) {
				type = 3;
				label = "商务固话";
			} else if (phoneType == PhoneType.FAX) {
				type = 4;
				label = "常用传真";
			}
		}
		phoneTypeMapping.androidPhoneDefinition = type == -1 ? null : new AndroidPhoneDefinition(label, type);

		return phoneTypeMapping;
	}

	/**
	 * The AndroidPhoneDefinition is built from the given code and label whether or not a branch
	 * matches. Example: 17 gives WORK and CELL, while 9 matches no branch, so region and phoneType
	 * stay null.
	 */
	public static PhoneTypeMapping create(int phoneType, String label) {
		PhoneTypeMapping phoneTypeMapping = new PhoneTypeMapping();
		phoneTypeMapping.androidPhoneDefinition = new AndroidPhoneDefinition(label, phoneType);
		if (phoneType == 2) {
			phoneTypeMapping.region = Region.PERSONAL;
			phoneTypeMapping.phoneType = PhoneType.CELL;
		} else if (phoneType == 1) {
			phoneTypeMapping.region = Region.PERSONAL;
			phoneTypeMapping.phoneType = PhoneType.VOICE;
		} else if (phoneType == 7) {
			phoneTypeMapping.region = Region.HOME;
			phoneTypeMapping.phoneType = PhoneType.VOICE;
		} else if (phoneType == 5) {
			phoneTypeMapping.region = Region.HOME;
			phoneTypeMapping.phoneType = PhoneType.FAX;
		} else if (phoneType == 17) {
			phoneTypeMapping.region = Region.WORK;
			phoneTypeMapping.phoneType = PhoneType.CELL;
		} else if (phoneType == 3) {
			phoneTypeMapping.region = Region.WORK;
			phoneTypeMapping.phoneType = PhoneType.VOICE;
		} else if (phoneType == 4) {
			phoneTypeMapping.region = Region.WORK;
			phoneTypeMapping.phoneType = PhoneType.FAX;
		} else if (phoneType == 0){
			
			// These constants hold the same text that create(Region, PhoneType) writes for EPHONE
			// and VPN, so a round trip returns the original pair. Code 0 with any other label
			// leaves both fields null.
			if(PhoneDefinition.LABEL_PERSONAL_EPHONE.equals(label)){
				phoneTypeMapping.region = Region.PERSONAL;
				phoneTypeMapping.phoneType = PhoneType.EPHONE;				
			}else if(PhoneDefinition.LABEL_VPN_VOICE.equals(label)){
				phoneTypeMapping.region = Region.PERSONAL;
				phoneTypeMapping.phoneType = PhoneType.VPN;							
			}			
		} else if (phoneType == 7) {
			phoneTypeMapping.region = Region.OTHER;
			phoneTypeMapping.phoneType = PhoneType.OTHER;
		}

		return phoneTypeMapping;
	}

	public Region getRegion() {
		return region;
	}

	public PhoneType getPhoneType() {
		return phoneType;
	}

	public AndroidPhoneDefinition getAndroidPhoneDefinition() {
		return androidPhoneDefinition;
	}

	public void setAndroidPhoneDefinition(AndroidPhoneDefinition androidPhoneDefinition) {
		this.androidPhoneDefinition = androidPhoneDefinition;
	}

	/**
	 * 获取描述
	 */
	public String getDescription() {
		// Any unmatched or null pair yields the default. PERSONAL with FAX gets the same text as
		// WORK with FAX, even though create(Region, PhoneType) gives that pair no code.
		String desc = "其他";
		if (region == Region.PERSONAL) {
			if (phoneType == PhoneType.CELL) {
				desc = "常用手机";
			} else if (phoneType == PhoneType.VOICE) {
				desc = "常用固话";
			} else if (phoneType == PhoneType.FAX) {
				desc = "常用传真";
			}  else if (phoneType == PhoneType.EPHONE) {
				desc = "E家电话";
			} else if (phoneType == PhoneType.VPN) {
				desc = "好友圈电话";
			}
		} else if (region == Region.HOME) {
			if (phoneType == PhoneType.VOICE) {
				desc = "家庭固话";
			} else if (phoneType == PhoneType.FAX) {
				desc = "家庭传真";
			}

		} else if (region == Region.WORK) {
			if (phoneType == PhoneType.CELL) {
				desc = "商务手机";
			} else if (phoneType == PhoneType.VOICE) {
				desc = "商务固话";
			} else if (phoneType == PhoneType.FAX) {
				desc = "常用传真";
			}
		}
		return desc;
	}
}
