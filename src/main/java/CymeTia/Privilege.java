package CymeTia;

// The MySQL privilege columns.
enum Privilege {
	/**
	 * Spelling matches the column names, underscores and case included.
	 */
	Select_priv,
	Insert_priv,
	Update_priv,
	Delete_priv,
	Show_db_priv,
	Show_view_priv,
	Execute_priv
}
