/*
 * Sets up the drill plugin when it is enabled: it writes the default config, creates the shared
 * key that marks drill items, registers a config-driven crafting recipe if one is enabled, and
 * hooks up the listener and the drillspawn command. A drill is a netherite pickaxe tagged with an
 * integer under that key.
 */
package me.renlevia.pickaxeDrill;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public final class PickaxeDrill extends JavaPlugin {

    /**
     * Null until onEnable runs; other classes read it to recognise drills.
     */
    public static NamespacedKey DRILL_KEY;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        // Must be set before registerRecipe, because createDrill writes this key.
        DRILL_KEY = new NamespacedKey(this, "drill");

        registerRecipe();

        // Register listener
        Bukkit.getPluginManager().registerEvents(
                new DrillListener(this), this
        );

        if (getCommand("drillspawn") != null) {
            getCommand("drillspawn").setExecutor(new DrillCommand(this));
        }
    }

    private void registerRecipe() {
        FileConfiguration config = getConfig();

        // A missing setting reads as false, so no recipe is added.
        if (!config.getBoolean("craftable_drill")) return;

        ItemStack drill = createDrill();
        NamespacedKey key = new NamespacedKey(this, "netherite_drill");

        ShapedRecipe recipe = new ShapedRecipe(key, drill);

        // Each row joins its list entries, so ["N","D","N"] becomes "NDN".
        recipe.shape(
                String.join("", config.getStringList("recipe.top")),
                String.join("", config.getStringList("recipe.middle")),
                String.join("", config.getStringList("recipe.bottom"))
        );

        for (String k : config.getConfigurationSection("ingredients").getKeys(false)) {
            // Throws IllegalArgumentException if the configured name is not a Material constant.
            Material mat = Material.valueOf(
                    config.getString("ingredients." + k)
            );
            // Only the first character of each ingredient key is matched against the shape.
            recipe.setIngredient(k.charAt(0), mat);
        }

        Bukkit.addRecipe(recipe);
    }

    public ItemStack createDrill() {
        ItemStack drill = new ItemStack(Material.NETHERITE_PICKAXE);

        ItemMeta meta = drill.getItemMeta();
        meta.setDisplayName("§5Netherite Drill");

        meta.getPersistentDataContainer().set(
                DRILL_KEY,
                PersistentDataType.INTEGER,
                1
        );

        drill.setItemMeta(meta);
        return drill;
    }
}
