package cn.valnetia.liveness;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int bg_tips = 2131165518;

    public static final int bg_tips_no = 2131165519;
  }

  public static final class id {
    private id() {}

    public static final int detect_bottom_tips = 2131230846;

    public static final int detect_close = 2131230847;

    public static final int detect_face_round = 2131230848;

    public static final int detect_result_image_layout = 2131230849;

    public static final int detect_root_layout = 2131230850;

    public static final int detect_sound = 2131230851;

    public static final int detect_success_image = 2131230852;

    public static final int detect_surface_layout = 2131230853;

    public static final int detect_surface_overlay = 2131230854;

    public static final int detect_surface_overlay_image = 2131230855;

    public static final int detect_surface_overlay_layout = 2131230856;

    public static final int detect_surface_view = 2131230857;

    public static final int detect_tips = 2131230858;

    public static final int detect_top_tips = 2131230859;

    public static final int liveness_bottom_tips = 2131230921;

    public static final int liveness_close = 2131230922;

    public static final int liveness_face_round = 2131230923;

    public static final int liveness_result_image_layout = 2131230924;

    public static final int liveness_root_layout = 2131230925;

    public static final int liveness_sound = 2131230926;

    public static final int liveness_success_image = 2131230927;

    public static final int liveness_surface_layout = 2131230928;

    public static final int liveness_surface_overlay = 2131230929;

    public static final int liveness_surface_overlay_image = 2131230930;

    public static final int liveness_surface_overlay_layout = 2131230931;

    public static final int liveness_surface_view = 2131230932;

    public static final int liveness_tips = 2131230933;

    public static final int liveness_top_tips = 2131230934;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_face_detect = 2131427356;

    public static final int activity_face_detect_v3100 = 2131427357;

    public static final int activity_face_liveness = 2131427358;

    public static final int activity_face_liveness_v3100 = 2131427359;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_face_round = 2131492864;

    public static final int ic_close = 2131492865;

    public static final int ic_close_ext = 2131492866;

    public static final int ic_disable_sound = 2131492867;

    public static final int ic_disable_sound_ext = 2131492868;

    public static final int ic_enable_sound = 2131492869;

    public static final int ic_enable_sound_ext = 2131492870;

    public static final int ic_success = 2131492872;

    public static final int ic_success_new = 2131492873;

    public static final int ic_warning = 2131492874;

    public static final int ic_warning_new = 2131492875;
  }

  public static final class raw {
    private raw() {}

    public static final int detect_face_in = 2131623938;

    public static final int face_good = 2131623939;

    public static final int liveness_eye = 2131623941;

    public static final int liveness_head_down = 2131623942;

    public static final int liveness_head_left = 2131623943;

    public static final int liveness_head_left_right = 2131623944;

    public static final int liveness_head_right = 2131623945;

    public static final int liveness_head_up = 2131623946;

    public static final int liveness_mouth = 2131623947;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131689501;

    public static final int detect_face_in = 2131689557;

    public static final int detect_head_down = 2131689558;

    public static final int detect_head_left = 2131689559;

    public static final int detect_head_right = 2131689560;

    public static final int detect_head_up = 2131689561;

    public static final int detect_keep = 2131689562;

    public static final int detect_low_light = 2131689563;

    public static final int detect_no_face = 2131689564;

    public static final int detect_occ_face = 2131689565;

    public static final int detect_standard = 2131689566;

    public static final int detect_timeout = 2131689567;

    public static final int detect_zoom_in = 2131689568;

    public static final int detect_zoom_out = 2131689569;

    public static final int liveness_eye = 2131689588;

    public static final int liveness_eye_left = 2131689589;

    public static final int liveness_eye_right = 2131689590;

    public static final int liveness_good = 2131689591;

    public static final int liveness_head_down = 2131689592;

    public static final int liveness_head_left = 2131689593;

    public static final int liveness_head_left_right = 2131689594;

    public static final int liveness_head_right = 2131689595;

    public static final int liveness_head_up = 2131689596;

    public static final int liveness_mouth = 2131689597;
  }
}
