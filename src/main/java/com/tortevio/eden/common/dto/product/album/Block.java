/*
 * Carries one content block: an int type code plus three optional data holders for picture-text,
 * single-item and item-list content, with the nested BlockType enum mapping codes 1 to 4 to named
 * kinds. Nothing here ties the type code to which holder is filled, so readers should switch on
 * type and still null-check the holder.
 */
package com.tortevio.eden.common.dto.product.album;

import java.io.Serializable;

/**
 * 区块
 *
 */
public class Block implements Serializable {

	/**
	 * 类型， 1图文区块 2单商品区块  3 商品列表区块 4专题中使用的商品
	 */
	private int type;

	/**
	 * 图文区块数据
	 */
	private BlockNormal dataNormal;
	/**
	 * 单商品数据
	 */
	private BlockItem dataItem;
	/**
	 * 商品列表数据
	 */
	private BlockItemList dataItemList;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public BlockNormal getDataNormal() {
		return dataNormal;
	}

	public void setDataNormal(BlockNormal dataNormal) {
		this.dataNormal = dataNormal;
	}

	public BlockItem getDataItem() {
		return dataItem;
	}

	public void setDataItem(BlockItem dataItem) {
		this.dataItem = dataItem;
	}

	public BlockItemList getDataItemList() {
		return dataItemList;
	}

	public void setDataItemList(BlockItemList dataItemList) {
		this.dataItemList = dataItemList;
	}

    /**
     * 区块类型
     */
	public enum BlockType{

        NORMAL(1, "图文区块"),
        ITEM(2, "商品区块"),
        ITEM_LIST(3, "商品列表区块"),
        SUBJECT_ITEM_BLOCK(4, "专题里面的商品");
        private int type;
        private String meaning;

        BlockType(int type, String meaning) {
            this.type = type;
            this.meaning = meaning;
        }
        /**
         * Scans values() in order and returns null when no constant matches, so from(2) gives ITEM
         * while from(0), the value of an unset Block type, gives null.
         */
        public static BlockType from(int intValue) {
            for (BlockType type : BlockType.values()) {
                if (type.getCode() == intValue) {
                    return type;
                }
            }
            return null;
        }

        public int getCode() {
            return type;
        }

        public String getMeaning() {
            return meaning;
        }

    }

}
