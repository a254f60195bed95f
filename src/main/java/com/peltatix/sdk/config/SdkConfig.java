package com.peltatix.sdk.config;

public class SdkConfig {
	public static final String loginUrl="http://passport.gamesite.example/index.php?m=login&a=index";
	public static final String logoutUrl="http://passport.gamesite.example/index.php?m=login&a=logout";
	public static final String chatUrl="http://passport.gamesite.example/index.php?m=user&a=chat";
	public static final String userUrl="http://passport.gamesite.example/index.php?m=user&a=index";
	public static final String giftUrl="http://passport.gamesite.example/index.php?m=gift&a=index";
	public static final String payUrl="http://pay.gamesite.example/index.php?m=pay&a=index";
	public static final String userGameInfo="http://passport.gamesite.example/index.php?m=user&a=game_info";
	
	public static final String articleUrl="http://passport.gamesite.example/index.php?m=login&a=article";
	public static final String userAgreementUrl="http://passport.gamesite.example/index.php?m=login&a=user_agreement";
}
