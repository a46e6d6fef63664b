package com.aldemex.b;

import com.aldemex.activity.R;

/**
 * Resource ids the door prototype (com.aldemex.OpenDoor) reads, taken from the app's R.
 */
public class AppResources {

	public static class Ids {
		public static final int btn_open_door = R.id.btn_open_door;
		public static final int btn_bt_shakehands = R.id.btn_bt_shakehands;
	}

	public static class Layouts {
		public static final int activity_main = R.layout.activity_main;
	}

	public static class Menus {
		public static final int main = R.menu.main;
	}
}
