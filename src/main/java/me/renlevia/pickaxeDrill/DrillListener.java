/*
 * Turns a block break made with a drill in the main hand into a 3x3x3 break, naturally breaking
 * each breakable neighbour with the same tool. A drill is any item whose persistent data holds an
 * integer under DRILL_KEY.
 */
package me.renlevia.pickaxeDrill;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public final class DrillListener implements Listener {

    private final PickaxeDrill plugin;

    public DrillListener(PickaxeDrill plugin) {
        this.plugin = plugin;
    }

    /**
     * ignoreCancelled skips breaks that are already cancelled, so the neighbours are cleared only
     * when the centre break goes ahead.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        ItemMeta meta = tool.getItemMeta();

        if (meta == null || !meta.getPersistentDataContainer()
                .has(PickaxeDrill.DRILL_KEY, PersistentDataType.INTEGER)) return;

        Block center = event.getBlock();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    Block block = center.getRelative(x, y, z);

                    // The centre is broken by the server; negative hardness means unbreakable.
                    if ((x == 0 && y == 0 && z == 0) || block.getType().getHardness() < 0) continue;

                    // breakNaturally fires no BlockBreakEvent, so these breaks do not re-enter
                    // this handler recursively.
                    block.breakNaturally(tool);
                }
            }
        }
    }
}
