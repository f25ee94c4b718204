/*
 * Plugin entry point that sets up the shared logger and sends the worldgen command to one
 * structure generator. Only players may use it. An optional first argument picks the structure by
 * name or alias, and an optional second sets an integer radius, 50 by default, which is passed to
 * whichever generator is chosen.
 */
package local.thehutman.worldgen;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGen extends JavaPlugin implements CommandExecutor {
		
	@Override
	public void onEnable() {
		getCommand("worldgen"); 
		// GenWell and GenWitchHut log through Utility.log, so it is assigned here before any
		// command can run.
		Utility.log = this.getLogger();
		
		Utility.log.info("Plugin has been enabled!");
    }
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Error: You need to be in-game to use WorldGen!");
			return true;
		}
		
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("worldgen")) {
			// Returning false makes Bukkit show the command's usage text. That happens for more
			// than two arguments, a non-numeric radius, or an unknown type.
			if (args.length > 2) {
				return false;
			}
			
			String type = "";
			int radius = 50;
			if (args.length >= 1) {
				type = args[0];
			}
			if (args.length == 2) {
				try {
					radius = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					return false;
				}
			}
			  
			// For example, "/worldgen Witch 20" gives type "witch" and radius 20 and matches the
			// witch case. With no arguments the type stays empty and falls to default.
			switch (type.toLowerCase()) {
				case "village" :
					GenVillage.generate(player, radius);
					return true;
				case "witch" :
				case "witchhut" :
					GenWitchHut.generate(player, radius);
					return true;
				case "dtemple" :
				case "deserttemple" :
					GenDesertTemple.generate(player, radius);
					return true;
				case "jtemple" :
				case "jungletemple" :
					GenJungleTemple.generate(player, radius);
					return true;
				case "well" :
					GenWell.generate(player, radius);
					return true;
				case "stronghold" :
					GenStronghold.generate(player, radius);
					return true;
				case "strongholdportal" :
				case "shportal" :
					GenStronghold.generatePortal(player, radius);
					return true;
				case "mineshaft" :
					GenMineshaft.generate(player, radius);
					return true;
				default :
					player.sendMessage(ChatColor.RED + "Valid types are: " + 
							ChatColor.RESET + "village, witch, jungletemple, deserttemple, well, stronghold, mineshaft, shportal");
					return false;
			}
		}
		
		return false; 
	}

}
