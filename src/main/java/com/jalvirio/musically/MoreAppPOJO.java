/*
 * Holds one app entry with an id, name, icon URL and link URL, and makes it Parcelable.
 * writeToParcel writes id, name, ic_appicon and then ic_url. The Parcel constructor, which CREATOR
 * calls, reads them back in that same order.
 */
package com.jalvirio.musically;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreAppPOJO implements Parcelable {

	public String ic_url,ic_appicon,name;
	public int id;
	public MoreAppPOJO(int id, String name, String ic_appicon, String ic_url) {
		 this.ic_url=ic_url;
		 this.name=name;
		 this.ic_appicon=ic_appicon;
		 this.id=id;
	}
	    public static final Parcelable.Creator<MoreAppPOJO> CREATOR = new Parcelable.Creator<MoreAppPOJO>() {
	        @Override
	        public MoreAppPOJO createFromParcel(Parcel in) {
	            return new MoreAppPOJO(in);
	        }

	        @Override
	        public MoreAppPOJO[] newArray(int size) {
	            return new MoreAppPOJO[size];
	        }


	  
	    };
	    /**
	     * The read order must match writeToParcel. All three strings share one type, so a mismatch
	     * would silently swap values instead of failing.
	     */
	    public MoreAppPOJO(Parcel in) {
	        id = in.readInt();
	        name = in.readString();
	        ic_appicon = in.readString();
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
	        dest.writeString(ic_appicon);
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


		/**
		 * The getter and setter spell it ic_appIcon, but the field they read and write is
		 * ic_appicon.
		 */
		public String getIc_appIcon() {
			return ic_appicon;
		}


		public void setIc_url(String ic_url) {
			this.ic_url = ic_url;
		}

		public void setIc_appIcon(String ic_appicon) {
			this.ic_appicon = ic_appicon;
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
		public MoreAppPOJO[] newArray(int size) {
	            return new MoreAppPOJO[size];
	        }
}
