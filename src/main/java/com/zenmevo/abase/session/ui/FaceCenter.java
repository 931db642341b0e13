/*
 * Maps emoticon codes of the form [fNNN] to drawable resources. A lazily created single instance
 * builds one entry per resource id and gives each entry its id and its code. Lookups parse the
 * three digits of a code as an index into that table, and bitmaps are decoded on demand from the
 * matched resource.
 */
package com.zenmevo.abase.session.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenmevo.abase.R;

import java.util.regex.Pattern;

/**
 * 表情：编码 [f000] 到 [f104] 依次对应 smiley_0 到 smiley_104
 */
public class FaceCenter {

	/**
	 * Matches any three digits, so [f999] passes here; the check against the table length happens
	 * in getFaceResIdByCoding.
	 */
	public static final Pattern FACE_PATTERN = Pattern.compile("\\[f\\d{3}\\]");

	/**
	 * A face's number is its position in this array; the code built for index i is i padded to
	 * three digits.
	 */
	private static final int[] FACE_RES_IDS = {
			R.drawable.smiley_0, R.drawable.smiley_1, R.drawable.smiley_2, R.drawable.smiley_3, R.drawable.smiley_4,
			R.drawable.smiley_5, R.drawable.smiley_6, R.drawable.smiley_7, R.drawable.smiley_8, R.drawable.smiley_9,
			R.drawable.smiley_10, R.drawable.smiley_11, R.drawable.smiley_12, R.drawable.smiley_13, R.drawable.smiley_14,
			R.drawable.smiley_15, R.drawable.smiley_16, R.drawable.smiley_17, R.drawable.smiley_18, R.drawable.smiley_19,
			R.drawable.smiley_20, R.drawable.smiley_21, R.drawable.smiley_22, R.drawable.smiley_23, R.drawable.smiley_24,
			R.drawable.smiley_25, R.drawable.smiley_26, R.drawable.smiley_27, R.drawable.smiley_28, R.drawable.smiley_29,
			R.drawable.smiley_30, R.drawable.smiley_31, R.drawable.smiley_32, R.drawable.smiley_33, R.drawable.smiley_34,
			R.drawable.smiley_35, R.drawable.smiley_36, R.drawable.smiley_37, R.drawable.smiley_38, R.drawable.smiley_39,
			R.drawable.smiley_40, R.drawable.smiley_41, R.drawable.smiley_42, R.drawable.smiley_43, R.drawable.smiley_44,
			R.drawable.smiley_45, R.drawable.smiley_46, R.drawable.smiley_47, R.drawable.smiley_48, R.drawable.smiley_49,
			R.drawable.smiley_50, R.drawable.smiley_51, R.drawable.smiley_52, R.drawable.smiley_53, R.drawable.smiley_54,
			R.drawable.smiley_55, R.drawable.smiley_56, R.drawable.smiley_57, R.drawable.smiley_58, R.drawable.smiley_59,
			R.drawable.smiley_60, R.drawable.smiley_61, R.drawable.smiley_62, R.drawable.smiley_63, R.drawable.smiley_64,
			R.drawable.smiley_65, R.drawable.smiley_66, R.drawable.smiley_67, R.drawable.smiley_68, R.drawable.smiley_69,
			R.drawable.smiley_70, R.drawable.smiley_71, R.drawable.smiley_72, R.drawable.smiley_73, R.drawable.smiley_74,
			R.drawable.smiley_75, R.drawable.smiley_76, R.drawable.smiley_77, R.drawable.smiley_78, R.drawable.smiley_79,
			R.drawable.smiley_80, R.drawable.smiley_81, R.drawable.smiley_82, R.drawable.smiley_83, R.drawable.smiley_84,
			R.drawable.smiley_85, R.drawable.smiley_86, R.drawable.smiley_87, R.drawable.smiley_88, R.drawable.smiley_89,
			R.drawable.smiley_90, R.drawable.smiley_91, R.drawable.smiley_92, R.drawable.smiley_93, R.drawable.smiley_94,
			R.drawable.smiley_95, R.drawable.smiley_96, R.drawable.smiley_97, R.drawable.smiley_98, R.drawable.smiley_99,
			R.drawable.smiley_100, R.drawable.smiley_101, R.drawable.smiley_102, R.drawable.smiley_103, R.drawable.smiley_104
	};

	private static FaceCenter instance;

	/**
	 * Sized from the id table, so adding a drawable to FACE_RES_IDS extends the codes with no
	 * other change.
	 */
	private FaceEntity[] entities = new FaceEntity[FACE_RES_IDS.length];

	private FaceCenter() {
		for (int i = 0; i < FACE_RES_IDS.length; i++) {
			entities[i] = new FaceEntity();
			entities[i].setResId(FACE_RES_IDS[i]);
			// For example, index 7 gives [f007] and index 104 gives [f104], the same shape that
			// FACE_PATTERN accepts.
			entities[i].symbol = String.format("[f%03d]", i);
		}
	}

	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static FaceCenter getInstance() {
		if (instance == null) {
			instance = new FaceCenter();
		}
		return instance;
	}

	public int getLength() {
		return entities.length;
	}

	/**
	 * Valid indexes run from 0 to getLength() - 1; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public FaceEntity getEntity(int index) {
		return entities[index];
	}

	/**
	 * 编码没有对应表情时返回 0
	 */
	public int getFaceResIdByCoding(String code) {
		if (code != null && FACE_PATTERN.matcher(code).matches()) {
			// Characters 2 to 4 are the digits after "[f", so "[f012]" gives 12; the pattern
			// guarantees that they parse.
			int index = Integer.parseInt(code.substring(2, 5));
			// Codes past the end of the table fall through to 0; for example, [f200] is beyond the
			// 105 entries.
			if (index < entities.length) {
				return entities[index].getResId();
			}
		}
		return 0;
	}

	/**
	 * 编码没有对应表情时返回 null
	 */
	public Bitmap getBitmap(Context context, String code) {
		int resId = getFaceResIdByCoding(code);
		// Zero doubles as the no-match value, so no decode is attempted for an unknown code.
		return resId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * The symbol field is set only by FaceCenter's constructor, which can reach this private field
	 * from the enclosing class.
	 */
	public static class FaceEntity {
		private int resId;
		private String symbol;

		public int getResId() {
			return resId;
		}

		public void setResId(int resId) {
			this.resId = resId;
		}

		public String getSymbol() {
			return symbol;
		}
	}
}
