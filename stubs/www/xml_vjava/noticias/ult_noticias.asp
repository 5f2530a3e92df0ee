<?xml version="1.0" encoding="UTF-8"?>
<noticias>
  <noticia><id>101</id><hora>10:15</hora><fecha>16/12/2026</fecha><fuente>Mercados</fuente><titulo>Cobre sube por mayor demanda</titulo><destacar>S</destacar><categoria>1</categoria></noticia>
  <noticia><id>102</id><hora>09:40</hora><fecha>16/12/2026</fecha><fuente>Bolsa</fuente><titulo>IPSA abre al alza</titulo><destacar>N</destacar><categoria>2</categoria></noticia>
  <noticia><id>103</id><hora>08:55</hora><fecha>16/12/2026</fecha><fuente>Divisas</fuente><titulo>Dolar cae frente al peso</titulo><destacar>N</destacar><categoria>3</categoria></noticia>
</noticias>
