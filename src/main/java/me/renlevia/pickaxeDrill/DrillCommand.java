/*
 * Gives the sending player one drill item built by the plugin's createDrill and confirms it with a
 * message, while senders that are not players only get a refusal.
 */
package me.renlevia.pickaxeDrill;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class DrillCommand implements CommandExecutor {

    private final PickaxeDrill plugin;

    public DrillCommand(PickaxeDrill plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            // Returning true in both branches tells Bukkit the command was handled, so it never
            // prints the usage message.
            return true;
        }

        player.getInventory().addItem(plugin.createDrill());
        player.sendMessage("You received a Netherite Drill.");
        return true;
    }
}
