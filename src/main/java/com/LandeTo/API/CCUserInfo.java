/*
 * Holds process-wide ad settings as static arrays indexed by slot: an enabled flag, a remaining
 * total and a show delay for each home and third-party interstitial slot, plus one banner flag.
 * parseCommand fills these from a string of semicolon-separated records, and the init methods then
 * read them to report a failed banner or interstitial receipt to the registered CCAdsCtrl
 * callback. setcAdsCtrlInterface has to run before initAdmobAdDefault, or both init paths return
 * without calling anything. All state is static and unsynchronized, shared by every caller.
 */
package com.LandeTo.API;

public class CCUserInfo {

	private static CCAdsCtrl cAdsCtrlInterface = null;

	/**
	 * Record ids read from the first field of each parseCommand record; 0 and 1 share their values
	 * with HomeInterstitialAd1 and ThirdInterstitialAd1 below.
	 */
	public static final int InterstitialAdShowInLogo = 0;
	public static final int InterstitialAdShowInGame = 1;
	// only the first home interstitial is enabled by default
	private static boolean[] bStatusOfHomeInterstitialAd = new boolean[20];
	static {
		bStatusOfHomeInterstitialAd[0] = true;
	}
	private static boolean bStatusOfAdmobBannerAd = true;
	/**
	 * Slot 0 starts with a total of 1000000 and every other slot with 1. Status slots run 0 to 19,
	 * while totals and delays run 0 to 24.
	 */
	private static int[] mTotalCountOfHomeInterstitialAd = {1000000, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
	private static int[] mShowDelayOfHomeInterstitialAd = {0, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480};

	private static boolean[] bStatusOfThirdInterstitialAd = new boolean[20];
	/**
	 * Every third-party total starts at 0 until parseCommand or setTotalOfThirdInterstialAd sets
	 * it.
	 */
	private static int[] mTotalCountOfThirdInterstitialAd = new int[25];
	private static int[] mShowDelayOfThirdInterstitialAd = {0, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480, 480};

	public static final int HomeInterstitialAd1 		= 0;
	public static final int ThirdInterstitialAd1 		= 1;
	public static final int HomeInterstitialAd2 		= 2;
	public static final int ThirdInterstitialAd2 		= 3;

	public static final int AdmobBannerMediationCtrl	= 6;
	public static final int AdmobInterstitialMediationCtrl	= 7;

	/**
	 * Type passed to onFailedToReceiveInterstitialAd; it starts at 1 and is replaced only by the
	 * optional fifth field of a ThirdInterstitialAd2 record.
	 */
	private static int mThirdInterstitialType = 1;

	public static CCAdsCtrl getcAdsCtrlInterface() {
		return cAdsCtrlInterface;
	}

	public static void setcAdsCtrlInterface(CCAdsCtrl cAdsCtrlInterface) {
		CCUserInfo.cAdsCtrlInterface = cAdsCtrlInterface;
	}

	/**
	 * Shortcut for slot 0, the only home slot enabled at class load.
	 */
	public static boolean isbStatusOfHomeInterstitialAd() {
		return bStatusOfHomeInterstitialAd[HomeInterstitialAd1];
	}

	public static boolean isStatusOfHomeInterstitialAd(int mType) {
		return bStatusOfHomeInterstitialAd[mType];
	}

	public static void setStatusOfHomeInterstitialAd(int mType, boolean _bStatusOfAd) {
		CCUserInfo.bStatusOfHomeInterstitialAd[mType] = _bStatusOfAd;
	}

	public static boolean isbStatusOfThirdInterstitialAd() {
		return bStatusOfThirdInterstitialAd[0];
	}
	
	public static boolean isStatusOfThirdInterstitialAd(int mType) {
		return bStatusOfThirdInterstitialAd[mType];
	}

	public static void setStatusOfThirdInterstitialAd(int mType, boolean _bStatusOfAd) {
		CCUserInfo.bStatusOfThirdInterstitialAd[mType] = _bStatusOfAd;
	}

	public static boolean isbStatusOfAdmobBannerAd() {
		return bStatusOfAdmobBannerAd;
	}

	public static void setbStatusOfAdmobBannerAd(boolean _bStatusOfAdmobBannerAd) {
		CCUserInfo.bStatusOfAdmobBannerAd = _bStatusOfAdmobBannerAd;
	}

	public static int getTotalOfHomeInterstialAd(int mType) {
		return mTotalCountOfHomeInterstitialAd[mType];
	}

	/**
	 * Zero and negative totals are stored as 0, so passing -3 stores 0; positive values are kept
	 * as given.
	 */
	public static void setTotalOfHomeInterstialAd(int mType, int mTotalOfInterstialAd) {
		CCUserInfo.mTotalCountOfHomeInterstitialAd[mType] = mTotalOfInterstialAd;
		if (CCUserInfo.mTotalCountOfHomeInterstitialAd[mType] <= 0) {
			CCUserInfo.mTotalCountOfHomeInterstitialAd[mType] = 0;
		}
	}

	public static int getTotalOfThirdInterstialAd(int mType) {
		return mTotalCountOfThirdInterstitialAd[mType];
	}

	public static void setTotalOfThirdInterstialAd(int mType, int mTotalOfInterstialAd) {
		CCUserInfo.mTotalCountOfThirdInterstitialAd[mType] = mTotalOfInterstialAd;
		if (CCUserInfo.mTotalCountOfThirdInterstitialAd[mType] <= 0) {
			CCUserInfo.mTotalCountOfThirdInterstitialAd[mType] = 0;
		}
	}

	public static int getShowDelayOfHomeInterstialAd(int mType) {
		return mShowDelayOfHomeInterstitialAd[mType];
	}

	/**
	 * Delays are stored as given, with no clamping, unlike the totals.
	 */
	protected static void setShowDelayOfHomeInterstialAd(int mType, int mShowDelayOfInterstialAd) {
		CCUserInfo.mShowDelayOfHomeInterstitialAd[mType] = mShowDelayOfInterstialAd;
	}
	
	public static int getShowDelayOfThirdInterstialAd(int mType) {
		return mShowDelayOfThirdInterstitialAd[mType];
	}

	protected static void setShowDelayOfThirdInterstialAd(int mType, int mShowDelayOfInterstialAd) {
		CCUserInfo.mShowDelayOfThirdInterstitialAd[mType] = mShowDelayOfInterstialAd;
	}
	public static void initAdmobAdDefault() {
		initAdmobBannerDefault();
		initAdmobInterstitialDefault();
	}

	/**
	 * Does nothing when no callback is registered or the banner flag is false; otherwise it makes
	 * one banner-failure call.
	 */
	public static void initAdmobBannerDefault() {
		if (CCUserInfo.cAdsCtrlInterface == null) { return; }
		if (CCUserInfo.bStatusOfAdmobBannerAd) {
			CCUserInfo.cAdsCtrlInterface.onFailedToReceiveBannerAd();
		} else {
			return;
		}
	}

	/**
	 * Scans the 20 third-party flags and, at the first true one, makes exactly one
	 * onFailedToReceiveInterstitialAd call with mThirdInterstitialType. If every flag is false, or
	 * no callback is set, nothing is called.
	 */
	public static void initAdmobInterstitialDefault() {
		for (boolean _bStatusOfThirdInterstitialAd: bStatusOfThirdInterstitialAd) {
			if (_bStatusOfThirdInterstitialAd) {
				if (CCUserInfo.cAdsCtrlInterface == null) { return; }
				cAdsCtrlInterface.onFailedToReceiveInterstitialAd(mThirdInterstitialType);
				break;
			}
		}
	}

	/**
	 * Each record is "id,enabled[,delay,total[,type]]", and enabled counts as true only when the
	 * field is 1. For example, "0,1;3,0,300,2,5" enables home slot 0, then disables third slot 1
	 * with delay 300, total 2 and type 5. Unknown ids such as 6 are skipped. A non-numeric field
	 * throws NumberFormatException and a missing field throws ArrayIndexOutOfBoundsException,
	 * stopping partway with the earlier records already applied. An empty string returns at once;
	 * null is not checked.
	 */
	public static void parseCommand(String _commands) {
		if (_commands.length() == 0) { return; }
		String [] commands = _commands.split(";");
		if (commands != null) {
			for (int i = 0; i < commands.length; i++) {
				String [] command = commands[i].split(",");
				if (command != null) {
					int id = Integer.parseInt(command[0]);
					switch(id) {
					case CCUserInfo.InterstitialAdShowInLogo:
						CCUserInfo.setStatusOfHomeInterstitialAd(0, Integer.parseInt(command[1]) == 1);
						break;
					case CCUserInfo.InterstitialAdShowInGame:
						// The total of third slot 0 is set to 1 whether the flag was turned on or
						// off.
						CCUserInfo.setStatusOfThirdInterstitialAd(0, Integer.parseInt(command[1]) == 1);
						CCUserInfo.setTotalOfThirdInterstialAd(0, 1);
						break;
					// Cases 2 and 3 reuse the slot constants as record ids but write slot 1 of
					// each array, not slot 2 or 3.
					case HomeInterstitialAd2:
						CCUserInfo.setStatusOfHomeInterstitialAd(1, Integer.parseInt(command[1]) == 1);
						CCUserInfo.setShowDelayOfHomeInterstialAd(1, Integer.parseInt(command[2]));
						CCUserInfo.setTotalOfHomeInterstialAd(1, Integer.parseInt(command[3]));
						break;
					case ThirdInterstitialAd2:
						CCUserInfo.setStatusOfThirdInterstitialAd(1, Integer.parseInt(command[1]) == 1);
						CCUserInfo.setShowDelayOfThirdInterstialAd(1, Integer.parseInt(command[2]));
						CCUserInfo.setTotalOfThirdInterstialAd(1, Integer.parseInt(command[3]));
						if (command.length > 4) {
							mThirdInterstitialType = Integer.parseInt(command[4]);
						}
						break;
					}
				}
			}
		}
	}
}
