/*
 * Message types that screens use to signal each other. Most carry meaning by their type alone. One
 * carries a show flag and one carries an error message.
 */
package com.lanrelor.shaoxing.home;

public class Events {
	public static class SuccessEvent {
	}
	
	public static class RegisterSuccessEvent {
	}
	
	public static class CloseSuccessEvent {
	}
	
	public static class HeaderPictureEvent {
	}
	//更新联系人列表
	public static class ContactChangeEvent {
	}
	
	public static class ContactLetterChangerEvent {
		public boolean isShow;
		
		public ContactLetterChangerEvent(boolean isShow) {
			this.isShow = isShow;
		}
	}
	
	//更新新消息列表
	public static class NewsChangeEvent {
	}
	//更新新消息列表失败 
	public static class NewsChangeErrorEvent {
		public String msg;
		
		public NewsChangeErrorEvent(String msg) {
			this.msg = msg;
		}
	}

}
