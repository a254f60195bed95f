/*
 * Fixed server endpoints for the SDK's web screens. Each one already carries a query string with m
 * and a parameters, so callers append extra parameters with &, as the login and pay screens do.
 */
package com.peltatix.sdk.config;

public class SdkConfig {
	public static final String loginUrl="https://passport.gamesite.example/index.php?m=login&a=index";
	public static final String logoutUrl="https://passport.gamesite.example/index.php?m=login&a=logout";
	public static final String chatUrl="https://passport.gamesite.example/index.php?m=user&a=chat";
	public static final String userUrl="https://passport.gamesite.example/index.php?m=user&a=index";
	public static final String giftUrl="https://passport.gamesite.example/index.php?m=gift&a=index";
	/**
	 * The only endpoint on a different host from the rest.
	 */
	public static final String payUrl="https://pay.gamesite.example/index.php?m=pay&a=index";
	public static final String userGameInfo="https://passport.gamesite.example/index.php?m=user&a=game_info";
	
	public static final String articleUrl="https://passport.gamesite.example/index.php?m=login&a=article";
	public static final String userAgreementUrl="https://passport.gamesite.example/index.php?m=login&a=user_agreement";
}
