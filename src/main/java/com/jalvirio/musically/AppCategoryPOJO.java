/*
 * Holds one category's id, name and icon URL, and lets it travel between Android components inside
 * a Parcel. The CREATOR builds instances through the Parcel constructor, which reads the fields in
 * the same order writeToParcel writes them: id, then name, then ic_url.
 */
package com.jalvirio.musically;

import android.os.Parcel;
import android.os.Parcelable;

public class AppCategoryPOJO implements Parcelable {

	public String ic_url,name;
	public int id;
	public AppCategoryPOJO(int id,String name,String ic_url) {
		 this.ic_url=ic_url;
		 this.name=name;
		 this.id=id;
	}
	    public static final Parcelable.Creator<AppCategoryPOJO> CREATOR = new Parcelable.Creator<AppCategoryPOJO>() {
	        @Override
	        public AppCategoryPOJO createFromParcel(Parcel in) {
	            return new AppCategoryPOJO(in);
	        }

	        @Override
	        public AppCategoryPOJO[] newArray(int size) {
	            return new AppCategoryPOJO[size];
	        }


	  
	    };
	    /**
	     * The reads must match writeToParcel's order exactly: an int, then name, then ic_url.
	     * Swapping the two string reads would put the URL into name with no error.
	     */
	    public AppCategoryPOJO(Parcel in) {
	        id = in.readInt();
	        name = in.readString();
	        ic_url = in.readString();

	    }
	    @Override
	    public int describeContents() {
	        return 0;
	    }
	    @Override
	    public void writeToParcel(Parcel dest, int flags) {
	        dest.writeInt(id);
	        dest.writeString(name);
	        dest.writeString(ic_url);

	    }

		public int getId() {
			return id;
		}


		public String getIc_url() {
			return ic_url;
		}


		public String getName() {
			return name;
		}


	
		public void setIc_url(String ic_url) {
			this.ic_url = ic_url;
		}


		public void setId(int id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}


		/**
		 * Works like CREATOR.newArray and returns a new array of the given size with every slot
		 * null.
		 */
		public AppCategoryPOJO[] newArray(int size) {
	            return new AppCategoryPOJO[size];
	        }
}
