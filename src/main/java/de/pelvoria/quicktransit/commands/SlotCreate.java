/*
 * Handles "/transit slot create", which adds a new slot with default settings under the player's
 * world in the plugin config. The world must already have a section and the slot number must be
 * free; otherwise a localized error names the world or the slot. A created slot gets enabled,
 * name, lore, item, type and enchant keys, and then the config is saved. The color of the name and
 * the type value are chosen at random on each creation.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotCreate
{
  private Main main;
  
  public SlotCreate(Main instance)
  {
    this.main = instance;
  }
  
  public boolean execute(Command command, CommandSender sender, String[] args, int slot)
  {
    // Message texts, including the default slot name and lore, come from a Lang built anew on each
    // call.
    Lang lang = new Lang(this.main);
    if ((sender instanceof Player))
    {
      Player user = (Player)sender;
      if ((command.getName().equalsIgnoreCase("transit")) && 
        (args[0].equalsIgnoreCase("slot")))
      {
        // Exactly two arguments are required; any extra word makes the method return false.
        if ((args.length == 2) && (args[1].equalsIgnoreCase("create")))
        {
          if (user.hasPermission("transit.slot.create"))
          {
            if (this.main.getConfig().contains(user.getWorld().getName()))
            {
              // An existing slot is never overwritten: its number is reported with "errors.aslot"
              // and the config stays as it was.
              if (!this.main.getConfig().contains(user.getWorld().getName() + ".objects." + slot))
              {
                String[] colorList = { "a", "c", "b", "6" };
                // floor(random * 4) is 0 to 3, so it is always a valid index into the four codes.
                String color = colorList[((int)Math.floor(Math.random() * colorList.length))];
                
                this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".enabled", true);
                // The chosen code is prefixed with "&", so with code "b" the name becomes "&b"
                // followed by the default name text from the language file.
                this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".name", "&" + color + lang.getLang().getString("gui.slotdefaultname"));
                // The lore is stored as a one-line list, the same list shape that SlotLore reads
                // and writes.
                this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".lore", Arrays.asList(lang.getLang().getString("gui.slotdefaultlore")));
                this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".item", 160);
                // floor(random * 15) gives 0 to 14; 15 is never chosen.
                this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".type", (int)Math.floor(Math.random() * 15));
                // New slots start unenchanted; SlotEnchant flips this flag later.
                this.main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".enchant", false);
                this.main.saveConfig();
                user.sendMessage(ChatColor.GREEN + 
                  ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.slotcreated").replace("%s", "" + slot)));
                

                return true;
              }
              user.sendMessage(ChatColor.RED + 
                ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.aslot").replace("%s", "" + slot)));
              
              return true;
            }
            user.sendMessage(ChatColor.RED + 
              ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
            

            return true;
          }
          user.sendMessage(ChatColor.RED + 
            ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
          
          return true;
        }
      }
    }
    else
    {
      sender.sendMessage(ChatColor.RED + 
        ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
      
      return true;
    }
    return false;
  }
}
