package cn.com.chinatelecom.account.lib.ct;

/** Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls. One school of a user's profile. */
public class EducationInfo {

	public String admission_time = "";
	public String name = "";
	public String graduation_time = "";
	public String professional = "";
}
