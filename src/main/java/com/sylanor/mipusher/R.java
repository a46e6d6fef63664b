package com.sylanor.mipusher;

public final class R {
    public static final class anim {
    }

    public static final class animator {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class string {
        public static final int stringResA = 2131954410;
        public static final int stringResB = 2131954411;
        public static final int stringResC = 2131954412;
        public static final int stringResD = 2131954413;
        public static final int stringResE = 2131954414;
        public static final int stringResF = 2131954415;
        public static final int stringResG = 2131954416;
        public static final int stringResH = 2131954417;
        public static final int stringResI = 2131954418;
        public static final int stringResJ = 2131954419;
        public static final int stringResK = 2131954420;
        public static final int stringResL = 2131954421;
        public static final int stringResM = 2131954422;
        public static final int stringResN = 2131954423;
        public static final int stringResO = 2131954424;
        public static final int stringResP = 2131954425;
        public static final int stringResQ = 2131954426;
        public static final int stringResR = 2131954427;
        // the command strings MiPushReceiver names, served by the app's merged resources
        public static final int register_fail = com.aldemex.activity.R.string.register_fail;
        public static final int register_success = com.aldemex.activity.R.string.register_success;
        public static final int set_accept_time_fail = com.aldemex.activity.R.string.set_accept_time_fail;
        public static final int set_accept_time_success = com.aldemex.activity.R.string.set_accept_time_success;
        public static final int set_account_fail = com.aldemex.activity.R.string.set_account_fail;
        public static final int set_account_success = com.aldemex.activity.R.string.set_account_success;
        public static final int set_alias_fail = com.aldemex.activity.R.string.set_alias_fail;
        public static final int set_alias_success = com.aldemex.activity.R.string.set_alias_success;
        public static final int subscribe_topic_fail = com.aldemex.activity.R.string.subscribe_topic_fail;
        public static final int subscribe_topic_success = com.aldemex.activity.R.string.subscribe_topic_success;
        public static final int unregister_fail = com.aldemex.activity.R.string.unregister_fail;
        public static final int unregister_success = com.aldemex.activity.R.string.unregister_success;
        public static final int unset_account_fail = com.aldemex.activity.R.string.unset_account_fail;
        public static final int unset_account_success = com.aldemex.activity.R.string.unset_account_success;
        public static final int unset_alias_fail = com.aldemex.activity.R.string.unset_alias_fail;
        public static final int unset_alias_success = com.aldemex.activity.R.string.unset_alias_success;
        public static final int unsubscribe_topic_fail = com.aldemex.activity.R.string.unsubscribe_topic_fail;
        public static final int unsubscribe_topic_success = com.aldemex.activity.R.string.unsubscribe_topic_success;

    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] styleableAttrsA = {
                2130968732, 2130968739, 2130968740, 2130969029, 2130969030, 2130969031,
                2130969032, 2130969033, 2130969034, 2130969084, 2130969108, 2130969110,
                2130969154, 2130969327, 2130969335, 2130969346, 2130969347, 2130969351,
                2130969370, 2130969398, 2130969607, 2130969774, 2130969837, 2130969858,
                2130969859, 2130970597, 2130970601, 2130970752, 2130970766
        };
        public static final int[] styleableAttrsB = {16842931};
        public static final int[] styleableAttrsC = {16843071};
        public static final int[] styleableAttrsD = {};
        public static final int[] styleableAttrsE = {
                2130968732, 2130968739, 2130968946, 2130969327, 2130970601, 2130970766
        };
        public static final int[] styleableAttrsF = {2130969185, 2130969381};
        public static final int[] styleableAttrsG = {
                16842994, 2130968873, 2130968876, 2130969595, 2130969596,
                2130969763, 2130970442, 2130970451
        };
        public static final int[] styleableAttrsH = {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int[] styleableAttrsI = {
                16842960, 16843161
        };
        public static final int[] styleableAttrsJ = {
                16843161, 16843849, 16843850, 16843851
        };
        public static final int[] styleableAttrsK = {
                16842964, 16843919, 16844096,
                2130969154, 2130969186, 2130969577, 2130969578, 2130969579, 2130970577
        };
        public static final int[] styleableAttrsL = {
                2130970568, 2130970569, 2130970573, 2130970574
        };
        public static final int[] styleableAttrsM = {2130969555, 2130969556, 2130969557};
        public static final int[] styleableAttrsN = {
                16843033, 2130970483, 2130970749, 2130970750
        };
        public static final int[] styleableAttrsO = {
                16843074, 2130970742, 2130970743, 2130970744
        };
        public static final int[] styleableAttrsP = {
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
                16843667
        };
        public static final int[] styleableAttrsQ = {
                16842804, 2130968718, 2130968719, 2130968720,
                2130968721, 2130968722, 2130969126, 2130969127, 2130969128, 2130969129,
                2130969131, 2130969132, 2130969133, 2130969134, 2130969158, 2130969233,
                2130969271, 2130969280, 2130969452, 2130969582, 2130970659, 2130970709
        };
        public static final int[] styleableAttrsR = {
                16842839, 16842926, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
                2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968619,
                2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625,
                2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631,
                2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637,
                2130968642, 2130968666, 2130968667, 2130968668, 2130968669, 2130968716,
                2130968843, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
                2130968877, 2130968878, 2130968896, 2130968907, 2130968959, 2130968960,
                2130968961, 2130968963, 2130968964, 2130968965, 2130968966, 2130968991,
                2130968993, 2130969014, 2130969049, 2130969105, 2130969106, 2130969107,
                2130969115, 2130969120, 2130969139, 2130969140, 2130969145, 2130969146,
                2130969151, 2130969346, 2130969368, 2130969591, 2130969592, 2130969593,
                2130969594, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601,
                2130969602, 2130969603, 2130969604, 2130969605, 2130969806, 2130969807,
                2130969808, 2130969836, 2130969838, 2130970331, 2130970334, 2130970335,
                2130970336, 2130970396, 2130970399, 2130970400, 2130970401, 2130970479,
                2130970480, 2130970609, 2130970682, 2130970684, 2130970685, 2130970686,
                2130970688, 2130970689, 2130970690, 2130970691, 2130970698, 2130970699,
                2130970805, 2130970806, 2130970808, 2130970809, 2130970884, 2130970918,
                2130970919, 2130970920, 2130970921, 2130970922, 2130970923, 2130970924,
                2130970925, 2130970926, 2130970927
        };
        public static final int[] styleableAttrsS = {
                2130968651, 2130968741, 2130969154, 2130969212, 2130969213, 2130969214,
                2130969215, 2130969217, 2130969218, 2130969219, 2130969336, 2130969711,
                2130969773, 2130969796, 2130969798, 2130969799, 2130970349
        };
        public static final int[] styleableAttrsT = {
                16843072, 2130969020, 2130969392, 2130970408, 2130970416
        };
        public static final int[] styleableAttrsU = {
                16843039, 16843040, 16843840, 2130968741, 2130968785, 2130968786,
                2130968787, 2130968788, 2130968789, 2130968791, 2130968792, 2130968793,
                2130968794, 2130969319, 2130969634, 2130969635, 2130969636, 2130969796,
                2130969798, 2130969799, 2130969803, 2130970408, 2130970416, 2130970427
        };
        public static final int[] styleableAttrsV = {2130968673};
        public static final int[] styleableAttrsW = {2130970329, 2130970426};
        public static final int[] styleableAttrsX = {
                16843071, 16843072, 2130968881, 2130968882,
                2130968883, 2130968885, 2130968886, 2130968887, 2130969040, 2130969041,
                2130969043, 2130969044, 2130969046
        };
        public static final int[] styleableAttrsY = {
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
                16843237, 2130968899, 2130968900, 2130968904, 2130968905, 2130968909,
                2130968910, 2130968911, 2130968913, 2130968914, 2130968915, 2130968916,
                2130968917, 2130968918, 2130968919, 2130968924, 2130968925, 2130968926,
                2130968928, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943,
                2130968944, 2130968945, 2130969171, 2130969333, 2130969352, 2130969357,
                2130970358, 2130970408, 2130970416, 2130970439, 2130970700, 2130970711
        };
        public static final int[] styleableAttrsZ = {
                2130968898, 2130968920, 2130968921, 2130968922, 2130970404, 2130970452,
                2130970453
        };
        public static final int[] styleableAttrsUpperA = {
                2130968950, 2130968951, 2130968952, 2130969047, 2130969188, 2130969189,
                2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
                2130969211, 2130969282, 2130969703, 2130970382, 2130970384, 2130970578,
                2130970752, 2130970754, 2130970755, 2130970762, 2130970765, 2130970804
        };
        public static final int[] styleableAttrsUpperB = {2130969465, 2130969466};
        public static final int[] styleableAttrsUpperC = {
                16843173, 16843551, 16844359,
                2130968674, 2130969447
        };
        public static final int[] styleableAttrsUpperD = {
                16843015, 2130968870, 2130968879, 2130968880
        };
        public static final int[] styleableAttrsUpperE = {2130969422, 2130970576};
        public static final int[] styleableAttrsUpperF = {
                16842931, 2130969461, 2130969462, 2130969464, 2130969509,
                2130969524, 2130969525
        };
        public static final int[] styleableAttrsUpperG = {
                2130968685, 2130968686, 2130968779, 2130968958, 2130969130, 2130969287,
                2130970478, 2130970723
        };
        public static final int[] styleableAttrsUpperH = {
                16842766, 2130968741, 2130968742, 2130968839, 2130969154,
                2130969171, 2130969220, 2130969225, 2130969333, 2130969350, 2130969700,
                2130969857, 2130970358, 2130970408, 2130970416, 2130970439, 2130970876
        };
        public static final int[] styleableAttrsUpperI = {2130968783};
        public static final int[] styleableAttrsUpperJ = {2130969409, 2130969588};
        public static final int[] styleableAttrsUpperK = {
                2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
                2130969278
        };
        public static final int[] styleableAttrsUpperL = {
                16844082, 16844083, 16844095,
                16844143, 16844144, 2130969270, 2130969279,
                2130969280, 2130969281, 2130970851
        };
        public static final int[] styleableAttrsUpperM = {16843017, 16843264, 2130969284};
        public static final int[] styleableAttrsUpperN = {16842755, 16842960, 16842961};
        public static final int[] styleableAttrsUpperO = {16842755, 16842961};
        public static final int[] styleableAttrsUpperP = {
                16843165, 16843166, 16843169,
                16843170, 16843171, 16843172,
                16843265, 16843275, 16844048,
                16844049, 16844050, 16844051
        };
        public static final int[] styleableAttrsUpperQ = {16843173, 16844052};
        public static final int[] styleableAttrsUpperR = {
                16842927, 16842948, 16843046, 16843047,
                16843048, 2130969110, 2130969118, 2130969709,
                2130970436
        };
        public static final int[] styleableAttrsUpperS = {
                16842931, 16842996, 16842997, 16843137
        };
        public static final int[] styleableAttrsUpperT = {16843436, 16843437};
        public static final int[] styleableAttrsUpperU = {
                16842964, 16843191, 16843192,
                16843193, 16843194,
                16843237, 2130968741, 2130968742, 2130969058,
                2130969154, 2130969351, 2130969353,
                2130969355, 2130969356, 2130969358,
                2130969359, 2130970358, 2130970408, 2130970416,
                2130970584, 2130970585, 2130970803
        };
        public static final int[] styleableAttrsUpperV = {
                16843237, 2130968884, 2130968899, 2130968901, 2130968902, 2130968903,
                2130968904, 2130970358, 2130970408, 2130970416, 2130970570, 2130970584,
                2130970585
        };
        public static final int[] styleableAttrsUpperW = {
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        public static final int[] styleableAttrsUpperX = {
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
                16843375, 2130968618, 2130968638, 2130968640, 2130968675, 2130969028,
                2130969358, 2130969359, 2130969783, 2130970430, 2130970811
        };
        public static final int[] styleableAttrsUpperY = {
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130969856, 2130970588
        };
        public static final int[] styleableAttrsUpperZ = {
                16842931, 16842964, 16842973, 16843039, 2130968847, 2130969116,
                2130969117, 2130969136, 2130969154, 2130969326, 2130969389, 2130969391,
                2130969393, 2130969394, 2130969395, 2130969396, 2130969401, 2130969402,
                2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
                2130969412, 2130969414, 2130969416, 2130969417, 2130969710, 2130970408,
                2130970416, 2130970592, 2130970593, 2130970594, 2130970595, 2130970814
        };
        public static final int[] styleableAttrsA0 = {16843126, 16843465, 2130969793};
        public static final int[] styleableAttrsB0 = {2130970567};
        public static final int[] styleableAttrsC0 = {2130969795, 2130969802};
        public static final int[] styleableAttrsD0 = {
                16842948, 16842987, 16842993, 2130969226, 2130969227,
                2130969228, 2130969229, 2130969230, 2130969459, 2130970351, 2130970477,
                2130970549
        };
        public static final int[] styleableAttrsE0 = {2130969382};
        public static final int[] styleableAttrsF0 = {2130968790};
        public static final int[] styleableAttrsG0 = {
                16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
                16843364, 2130968677, 2130968678, 2130968717, 2130968731, 2130968741,
                2130968939, 2130969019, 2130969096, 2130969321, 2130969326, 2130969334,
                2130969360, 2130969456, 2130970327, 2130970328, 2130970393, 2130970394,
                2130970395, 2130970596, 2130970605, 2130970877, 2130970898
        };
        public static final int[] styleableAttrsH0 = {2130970466, 2130970467, 2130970468};
        public static final int[] styleableAttrsI0 = {
                16843039, 2130968639, 2130968680, 2130968738, 2130968741, 2130968742,
                2130969154, 2130969696, 2130970408, 2130970416
        };
        public static final int[] styleableAttrsJ0 = {
                16842930, 16843126, 16843131, 16843362, 2130969837
        };
        public static final int[] styleableAttrsK0 = {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int[] styleableAttrsL0 = {16843161};
        public static final int[] styleableAttrsM0 = {
                16843044, 16843045,
                16843074, 2130970441, 2130970481, 2130970607, 2130970608,
                2130970610, 2130970734, 2130970735, 2130970736, 2130970820, 2130970832,
                2130970833
        };
        public static final int[] styleableAttrsN0 = {16842754, 16842994, 16843087};
        public static final int[] styleableAttrsO0 = {
                2130970611, 2130970612, 2130970613, 2130970614, 2130970615, 2130970616,
                2130970617, 2130970618, 2130970619, 2130970620, 2130970621, 2130970622,
                2130970623, 2130970624, 2130970625, 2130970626, 2130970627, 2130970628,
                2130970629, 2130970630, 2130970631, 2130970632, 2130970634, 2130970635,
                2130970637, 2130970638, 2130970639
        };
        public static final int[] styleableAttrsP0 = {
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
                2130969271, 2130969280, 2130970659, 2130970709
        };
        public static final int[] styleableAttrsQ0 = {
                16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
                16843098, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857,
                2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863,
                2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
                2130969073, 2130969075, 2130969160, 2130969161, 2130969162, 2130969163,
                2130969164, 2130969165, 2130969166, 2130969167, 2130969174, 2130969176,
                2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183,
                2130969187, 2130969328, 2130969329, 2130969330, 2130969331, 2130969341,
                2130969342, 2130969343, 2130969344, 2130969810, 2130969811, 2130969812,
                2130969813, 2130969814, 2130969826, 2130969827, 2130969828, 2130969853,
                2130969854, 2130969855, 2130970408, 2130970416, 2130970559, 2130970560,
                2130970561, 2130970562, 2130970563, 2130970564, 2130970565, 2130970602,
                2130970603, 2130970604
        };
        public static final int[] styleableAttrsR0 = {
                16842804, 2130969169, 2130969170
        };
        public static final int[] styleableAttrsS0 = {
                16842927, 16843072, 2130968871, 2130968947, 2130968948, 2130969029,
                2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969607,
                2130969609, 2130969697, 2130969710, 2130969771, 2130969772, 2130969837,
                2130970597, 2130970599, 2130970600, 2130970752, 2130970756, 2130970757,
                2130970758, 2130970759, 2130970760, 2130970761, 2130970763, 2130970764
        };
        public static final int[] styleableAttrsT0 = {
                16842752, 16842970, 2130969797, 2130969800, 2130970721
        };
        public static final int[] styleableAttrsU0 = {
                16842964, 2130968741, 2130968742
        };
        public static final int[] styleableAttrsV0 = {
                16842960, 16842994, 16842995
        };
    }

    public static final class xml {
    }
}
