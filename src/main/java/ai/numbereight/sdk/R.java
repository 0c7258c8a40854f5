package ai.numbereight.sdk;

public final class R {
  private R() {}

  public static final class raw {
    private raw() {}

    public static int bias_vector_c_layer1 = 2131886109;

    public static int bias_vector_c_layer2 = 2131886110;

    public static int bias_vector_f_layer1 = 2131886111;

    public static int bias_vector_f_layer2 = 2131886112;

    public static int bias_vector_i_layer1 = 2131886113;

    public static int bias_vector_i_layer2 = 2131886114;

    public static int bias_vector_o_layer1 = 2131886115;

    public static int bias_vector_o_layer2 = 2131886116;

    public static int dense_layer_bias = 2131886117;

    public static int dense_layer_weights = 2131886118;

    public static int indoor_outdoor = 2131886121;

    public static int location_alias = 2131886127;

    public static int place_penalty = 2131886129;

    public static int recurrent_weight_matrix_c_layer1 = 2131886130;

    public static int recurrent_weight_matrix_c_layer2 = 2131886131;

    public static int recurrent_weight_matrix_f_layer1 = 2131886132;

    public static int recurrent_weight_matrix_f_layer2 = 2131886133;

    public static int recurrent_weight_matrix_i_layer1 = 2131886134;

    public static int recurrent_weight_matrix_i_layer2 = 2131886135;

    public static int recurrent_weight_matrix_o_layer1 = 2131886136;

    public static int recurrent_weight_matrix_o_layer2 = 2131886137;

    public static int situation_home = 2131886139;

    public static int situation_other = 2131886140;

    public static int situation_travelling = 2131886141;

    public static int situation_work = 2131886142;

    public static int weight_matrix_c_layer1 = 2131886143;

    public static int weight_matrix_c_layer2 = 2131886144;

    public static int weight_matrix_f_layer1 = 2131886145;

    public static int weight_matrix_f_layer2 = 2131886146;

    public static int weight_matrix_i_layer1 = 2131886147;

    public static int weight_matrix_i_layer2 = 2131886148;

    public static int weight_matrix_o_layer1 = 2131886149;

    public static int weight_matrix_o_layer2 = 2131886150;
  }
}
