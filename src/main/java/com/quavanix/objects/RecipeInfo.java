/*
 * Carries one recipe's fields; Gson maps the dish_id, dish_img, dish_title, dish_desc and
 * dish_ingradients keys onto them, and Serializable allows Java serialization.
 */
package com.quavanix.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RecipeInfo implements Serializable{
	 @SerializedName("dish_id")
	 public String  Id; 
	 
	 @SerializedName("dish_img")
	 public String  Image; 
	 
	 @SerializedName("dish_title")
	 public String  Title; 
	 
	 @SerializedName("dish_desc")
	 public String  Description; 
	 
	 @SerializedName("dish_ingradients")
	 public String  Ingradients; 
	 
	 
}
